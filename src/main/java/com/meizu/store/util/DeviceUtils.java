/*
 * Gathers device, app and network facts: system-service lookups, the package version, build brand
 * and model, telephony IDs and cell data, display metrics, and memory, storage and CPU figures
 * read from /proc or StatFs, plus a chmod helper. Almost every getter catches its own failures and
 * returns a fixed fallback such as -1, null, an empty string or a set ID, so callers get a value
 * instead of an exception. getNetworkInfo feeds NetworkUtils, and the telephony getters share
 * getTelephonyManager.
 */
package com.meizu.store.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.Log;

import com.meizu.store.application.MApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;

/**
 * 设备信息
 */
public final class DeviceUtils {
    /**
     * Fallback of fifteen 1s, used when the subscriber ID or device ID is empty. It has the same
     * length that getDeviceId truncates to.
     */
    private static final String UNKNOWN_IMEI = "111111111111111";
    /**
     * Brand and model are cut to at most 32 characters before upper-casing.
     */
    private static final int MAX_NAME_LENGTH = 32;

    /**
     * No instances; every member is static.
     */
    private DeviceUtils() {
    }

    /**
     * 系统服务
     */
    public static ActivityManager getActivityManager(Context context) {
        // The three service getters cast the result of getSystemService and hand it on without a
        // null check.
        return (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * app信息
     */
    public static PackageManager getPackageManager(Context context) {
        // Returns null if getPackageManager throws. The version getters then fail inside their own
        // try and return their defaults.
        PackageManager pm = null;
        try {
            pm = context.getPackageManager();
        } catch (Exception ignore) {
        }
        return pm;
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return null;
        // Returns null when there is no connectivity service or no active network.
        return cm.getActiveNetworkInfo();
    }

    public static int getVersionCode(Context context) {
        // Stays -1 when the package info cannot be read, including when the package manager is
        // null.
        int code = -1;
        try {
            PackageInfo info = getPackageManager(context)
                    .getPackageInfo(context.getPackageName(), 0);
            // This is the versionCode of the app's own package, looked up by its package name with
            // no extra flags.
            code = info.versionCode;
        } catch (Exception ignore) {
        }
        return code;
    }

    public static String getVersionName(Context context) {
        // Stays null on the same failures.
        String name = null;
        try {
            PackageInfo info = getPackageManager(context)
                    .getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (Exception ignore) {
        }
        return name;
    }

    /**
     * 硬件信息
     */
    public static String getBrand() {
        // Any exception here, such as one from a null Build.BRAND, leaves the empty string.
        String result = "";
        try {
            String brand = Build.BRAND;
            // For example, a 40-character brand keeps only its first 32 characters.
            if (brand.length() > MAX_NAME_LENGTH)
                brand = brand.substring(0, MAX_NAME_LENGTH);
            // toUpperCase without a Locale uses the device's default locale.
            result = brand.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getModel() {
        // Follows the same rules as getBrand: at most 32 characters, upper-cased, and empty on any
        // exception.
        String result = "";
        try {
            String model = Build.MODEL;
            if (model.length() > MAX_NAME_LENGTH)
                model = model.substring(0, MAX_NAME_LENGTH);
            result = model.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static int getSdkVersion() {
        // 注意不同版本
        return Build.VERSION.SDK_INT;
    }

    private static GsmCellLocation getGsmLocation() {
        // Always uses the application instance's telephony manager. The cast throws
        // ClassCastException when the cell location is not a GsmCellLocation, and a null location
        // throws NullPointerException in the caller; both callers catch Exception and fall back.
        return (GsmCellLocation) getTelephonyManager(MApplication.getInstance()).getCellLocation();
    }

    public static String getSubscriberId(Context context) {
        String subscriberId = null;
        try {
            // Only SecurityException is caught here. The fallback below also covers a null or
            // empty answer.
            subscriberId = getTelephonyManager(context).getSubscriberId();
        } catch (SecurityException e) {
            // Current Android refuses the subscriber ID to ordinary apps.
        }
        return TextUtils.isEmpty(subscriberId) ? UNKNOWN_IMEI : subscriberId;
    }

    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            deviceId = getTelephonyManager(context).getDeviceId();
        } catch (SecurityException e) {
            // Current Android refuses the device ID to ordinary apps.
        }
        // A longer ID keeps its last 15 characters, so a 17-character ID loses its first two.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UNKNOWN_IMEI;
        } else if (deviceId.length() > 15) {
            deviceId = deviceId.substring(deviceId.length() - 15);
        }

        return deviceId;
    }

    public static char getLacCode() {
        char lac = '0';
        try {
            // The cast keeps only the low 16 bits, so a LAC of 70000 becomes 4464. Any exception
            // gives '0'.
            lac = (char) getGsmLocation().getLac();
        } catch (Exception e) {
            lac = '0';
        }
        return lac;
    }

    public static char getCellId() {
        // 1234 is both the start value and the fallback on any exception, so it can't be told
        // apart from a real cell ID of 1234. As with the LAC, the char cast keeps only the low 16
        // bits.
        char cellid = 1234;
        try {
            cellid = (char) getGsmLocation().getCid();
        } catch (Exception e) {
            cellid = 1234;
        }
        return cellid;
    }

    public static String getMacAddress(Context context) {
        String macAddress = "";
        WifiManager mWifiManager = getWifiManager(context);
        // Stays empty without a Wi-Fi service or connection info.
        if (mWifiManager != null) {
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                macAddress = wifiInfo.getMacAddress();
            }

        }
        return macAddress;
    }

    public static int getMcc(Context ctx) {
        // Read from the resource configuration, not from the telephony service; it is 0 when the
        // configuration has no MCC.
        return ctx.getResources().getConfiguration().mcc;
    }

    public static int getMnc(Context ctx) {
        // Comes from the same source as getMcc, and is 0 when no MNC is set.
        return ctx.getResources().getConfiguration().mnc;
    }

    public static int getScreenWidth(Context context) {
        // Pixel sizes from the current display metrics, so they follow the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        // This is the dp-to-pixel factor that DensityUtil multiplies by.
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getAndroidId(Context context) {
        // Read from secure settings through the context's content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getTotalMemoryMb(Context context) {
        FileReader fr = null;
        BufferedReader br = null;
        int memoryMb = -1;
        try {
            // Reads the kernel's memory summary, whose first line gives the total.
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr);
            // Only the first line is read, e.g. "MemTotal: 3882428 kB". Its second token is in kB,
            // so 3882428 / 1024 = 3791 MB. The value stays -1 on an I/O error.
            String first = br.readLine();
            String[] tokens = first.split("\\s+");
            int memoryKb = Integer.parseInt(tokens[1]);
            memoryMb = memoryKb / 1024;
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException exc) {

                }
            }
        }
        return memoryMb;
    }

    public static int getTotalStorageMb(Context context) {
        int totalStorageMb = -1;
        try {
            // Measures the partition behind the app data directory, counting every block, not only
            // the free ones.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // The long cast keeps the product out of int overflow: 4096-byte blocks x 1,000,000 =
            // 4,096,000,000 bytes, and / 1048576 that is 3906 MB. Any exception leaves -1.
            long totalBytes = stat.getBlockSize() * (long) stat.getBlockCount();
            totalStorageMb = (int) (totalBytes / (1024 * 1024));
        } catch (Exception e) {
        }

        return totalStorageMb;
    }

    public static int getCpuCoreCount() {
        int count = 0;
        FileReader fr = null;
        try {
            // A FileNotFoundException returns before any reader exists, so the finally block below
            // only ever sees an opened reader.
            fr = new FileReader("/proc/cpuinfo");
        } catch (FileNotFoundException e) {
            // A missing /proc/cpuinfo counts as one core.
            return 1;
        }
        BufferedReader br = new BufferedReader(fr, 8192);
        String line = null;
        try {
            line = br.readLine();
            while (line != null) {
                // For example, "processor\t: 3" splits into "processor", ":" and "3", so it
                // counts. A line that starts with whitespace has an empty first token and does not
                // count.
                String[] array = line.split("\\s+");
                // Counts lines whose first whitespace-separated token is exactly "processor". The
                // result is never below 1, even after a read error.
                if ("processor".equals(array[0]))
                    ++count;
                line = br.readLine();
            }

            return count < 1 ? 1 : count;
        } catch (IOException e) {
            return count < 1 ? 1 : count;
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (Exception e) {
            }

        }
    }

    /**
     * chmod 加文件权限
     */
    public static boolean chmodFile(File file) {
        boolean result = false;
        // 文件不存在时先创建目录
        if (file == null || !file.exists()) {
            Log.d("CHOMD", "chmodFile file exist not!");
            if (file == null || !file.mkdirs()) {
                return result;
            } else {
                Log.d("CHOMD", "dir or file created");
            }
        }
        Process process = null;
        try {
            // Passing an argument array keeps a path that contains spaces as a single argument.
            String[] cmd = {"chmod", "755", file.getAbsolutePath()};
            Log.d("CHOMD", "command = " + Arrays.toString(cmd));
            process = Runtime.getRuntime().exec(cmd);
            // Blocks the calling thread until chmod exits.
            process.waitFor();
            // true means the command ran and was waited for. The exit value is only logged.
            result = true;
            Log.i("CHOMD", "授权,exitVal:" + process.exitValue());
        } catch (IOException e) {
            Log.i("CHOMD", "chmod fail!!!!");
            e.printStackTrace();
        } catch (InterruptedException e) {
            // An interrupt while waiting leaves the result false.
            e.printStackTrace();
        } finally {
            if (process != null) {
                try {
                    // Releases the finished process whatever the outcome.
                    process.destroy();
                } catch (Exception ignore) {
                }
            }
        }
        return result;
    }
}

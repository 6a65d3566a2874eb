/*
 * Enumerates request parameter names. Each constant carries the key string that getValue returns,
 * and callers use that string, not the constant's name, as the parameter key.
 */
package com.meizu.store.config;

public enum ParamKey {
    PARAMS_TOKEN("token"),
    PARAMS_NUMBERS("numbers"),
    PARAMS_SKU_ID(""),
    PARAMS_PACKAGE_ID("package_id"),
    PARAMS_PACKAGE_SKU_ID_LIST("package_list"),
    PARAMS_ITEM_ID("itemId"),
    PARAMS_COOKIE("Cookie"),
    X_PARAMS_SKUID(""),
    X_PARAMS_PACKAGEID("packageId"),
    X_PARAMS_PACKAGESKUIDLISt("packageSkuIdList"),
    PARAMS_SERRCHWORD(""),
    PARAMS_SORTNAME("sortName"),
    PARAMS_SORTDIRECTION("sortDirection"),
    PARAMS_SHOWINSTOCK("showInStock"),
    PARAMS_PAGENUM("pageNum"),
    PARAMS_PAGESIZE("pageSize");
    /**
     * Never reassigned after construction, so each constant always returns the same string.
     */
    private String value;

    private ParamKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}

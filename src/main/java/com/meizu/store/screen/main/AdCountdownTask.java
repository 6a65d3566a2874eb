/*
 * Counts down the splash ad by one short poll interval per run, then marks the ad finished and
 * tries to show the main page.
 */
package com.meizu.store.screen.main;

import com.meizu.store.config.Constants;

class AdCountdownTask implements Runnable {
    final MainPresenterImpl presenter;

    AdCountdownTask(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        MainPresenterImpl.elapsedTime += Constants.POLL_INTERVAL_SHORT;
        // The text shows the ticks left: with a total of three intervals, successive runs show 2,
        // then 1, and the third run ends the ad.
        presenter.view.setUserName(String.valueOf((MainPresenterImpl.AD_TOTAL_TIME - MainPresenterImpl.elapsedTime) / Constants.POLL_INTERVAL_SHORT));
        if(MainPresenterImpl.elapsedTime >=MainPresenterImpl.AD_TOTAL_TIME) {
            MainPresenterImpl.elapsedTime = 0;
            presenter.adFinished = true;
            presenter.tryShowMainPage();
        } else {

            // Reposts itself only while the screen is active; a finishing screen ends the ad at
            // once instead.
            if(presenter.view.isActive()) {
                presenter.handler.postDelayed(this, Constants.POLL_INTERVAL_SHORT);
            } else {
                MainPresenterImpl.elapsedTime = 0;
                presenter.adFinished = true;
                presenter.tryShowMainPage();
            }
        }
    }
}

/*
 * Launch screen whose only job, on each creation, is to hand itself to LockScreenService's static
 * helper, which starts that service.
 */
package com.emojiblastpuzzle.game;

import android.app.Activity;
import android.os.Bundle;

import notifications.service.LockScreenService;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockScreenService.startKeepLifeService(this);
    }
}

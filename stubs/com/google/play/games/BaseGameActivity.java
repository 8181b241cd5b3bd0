// Stand-in for the Play Games base activity: a plain Activity with no sign-in.
package com.google.play.games;

public class BaseGameActivity extends android.app.Activity {
}

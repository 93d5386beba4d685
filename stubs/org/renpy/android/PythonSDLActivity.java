/*
 * Stand-in for the game engine's activity, which runs the game itself. The engine is a host
 * program outside this project and is not rebuilt here; SplashActivity only needs somewhere to
 * hand off to.
 */
package org.renpy.android;

import android.app.Activity;

public class PythonSDLActivity extends Activity {
}

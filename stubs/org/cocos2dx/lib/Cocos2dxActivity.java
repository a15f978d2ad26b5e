// Stand-in for the cocos2d-x engine's Cocos2dxActivity: a plain Activity, without the engine's
// native renderer, so that the project's activity can run on this host.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}

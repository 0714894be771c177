// Stand-in for the camera library's CallBackEntity (not served by any registry): the listener type
// NetCtrl gives each request, called with the finished NetEntity.
package com.galsania.avlib.basemedia;

import com.galsania.avlib.utils.AsyncTaskUtils;

abstract class CallBackEntity implements AsyncTaskUtils.OnNetReturnListener {
}

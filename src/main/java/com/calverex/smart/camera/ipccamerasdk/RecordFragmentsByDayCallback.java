/*
 * Handles the reply to a one-day query for recorded fragments on behalf of the owning camera. On
 * success it stores the queried day key on the owner and counts the entries. An empty list is
 * reported as success; a negative count is reported as the error. Otherwise the reply is
 * pre-parsed into segment uuids, and cloud secrets are fetched through
 * RecordFragmentsSecretsCallback, which receives this callback and the raw response to finish the
 * reply. On error the owner's day key is cleared, and both paths upload a camera log with the
 * error code.
 */
package com.calverex.smart.camera.ipccamerasdk;

import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.utils.chaos.L;

import java.util.List;
import java.util.Map;

public final class RecordFragmentsByDayCallback implements ThingBaseCallback {
    public final IPCThingP2PCamera owner;
    public final OperationDelegateCallBack callback;
    public final String dayKey;

    @Override
    public final void onResponse(String response, int error) {
        IPCThingP2PCamera camera = this.owner;
        if (error >= 0) {
            L.i("IPCThingP2PCamera", camera.mDevID + " getRecordFragmentsByDay onSuccess " + response);
            // Recorded before the callback check, so the day key is kept even when there is no
            // caller to notify.
            this.owner.mDayKey = this.dayKey;
            if (this.callback != null) {
                try {
                    int totalNum = this.owner.parsePlaybackDataCount(response);
                    if (totalNum == 0) {
                        this.callback.onSuccess(this.owner.sessionId, 0, response);
                    } else if (totalNum < 0) {
                        this.callback.onFailure(this.owner.sessionId, 0, totalNum);
                    } else {
                        // The map must hold a "uuids" list and an "isAllDataNoEncrypt" Boolean; a
                        // missing entry or a wrong type ends in the catch branch below with -1450.
                        Map mediaObject = this.owner.preParsePlaybackData(response);
                        if (mediaObject == null) {
                            this.callback.onFailure(this.owner.sessionId, 0, -1450);
                        } else {
                            List<String> segmentUuidList = (List) mediaObject.get("uuids");
                            boolean isNoEncrypt = ((Boolean) mediaObject.get("isAllDataNoEncrypt")).booleanValue();
                            // With any uuids present, completion is deferred to the secrets
                            // callback, and nothing is reported from here.
                            if (segmentUuidList.size() != 0) {
                                this.owner.getCloudSecretsByUUID(segmentUuidList, new RecordFragmentsSecretsCallback(this, response));
                            } else if (isNoEncrypt) {
                                this.callback.onSuccess(this.owner.sessionId, 0, response);
                            } else {
                                this.callback.onFailure(this.owner.sessionId, 0, -1451);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.callback.onFailure(this.owner.sessionId, 0, -1450);
                }
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(camera.mDevID);
            sb.append(" getRecordFragmentsByDay onFailure ===");
            sb.append(error);
            L.i("IPCThingP2PCamera", sb.toString());
            if (this.callback != null) {
                this.callback.onFailure(this.owner.sessionId, 0, error);
            }
            // Cleared after the failure callback, so the owner no longer holds a day key for a
            // failed query.
            this.owner.mDayKey = null;
        }
        StateServiceUtil.uploadCameraLog(error, "SDRecordFragment");
    }

    public RecordFragmentsByDayCallback(IPCThingP2PCamera camera, String dayKey, OperationDelegateCallBack callback) {
        this.owner = camera;
        this.dayKey = dayKey;
        this.callback = callback;
    }
}

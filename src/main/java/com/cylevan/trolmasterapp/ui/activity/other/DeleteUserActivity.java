/*
 * Deletes the signed-in account through Amplify Auth. On success it clears ten local preference
 * groups and restarts at LoginActivity in a new task. On failure it only logs the error and leaves
 * the user on this screen with all local data kept.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

public class DeleteUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_user);

        ImageButton backButton = findViewById(R.id.ib_back);
        Button deleteButton = findViewById(R.id.btn_delete);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteUserActivity.this.finish();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks run after the remote deletion completes, so local data is cleared
                // only once the server confirms it.
                Amplify.Auth.deleteUser(
                        () -> {
                            LogUtil.i("AuthQuickStart:Delete user succeeded");
                            //清空本地数据
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "PlantStages");
                            // Each group is cleared by its own name, so a preference group added
                            // elsewhere needs its own line here to be wiped on deletion.
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "RecentList");
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "ControllerList");
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "LogbookList");
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "getUserInfo");
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "ProductLearningLogbook");
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "ProductLearningForum");
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "TimeFormat");
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "Language");
                            SharedPreferencesUtils.clearAll(DeleteUserActivity.this, "isSigned");

                            //跳转登录页面
                            Intent intent = new Intent(DeleteUserActivity.this, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK opens login in a fresh task, so pressing back
                            // from login returns neither here nor to the deleted account's screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // Ends this screen explicitly as well, alongside the task-clearing
                            // flags on the login intent.
                            DeleteUserActivity.this.finish();
                        },
                        error -> LogUtil.e("AuthQuickStart:Delete user failed with error " + error.toString())
                );
            }
        });
    }
}

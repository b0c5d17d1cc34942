/*
 * onCreate reads the VideoBean, loops its preview stream in a VideoView and wires the button to
 * downloadVideo. The download runs on OkHttp's background thread, writes the file to the path
 * VideoWallpaperService reads, then switches to the UI thread to open the system live wallpaper
 * screen; each failure path ends in failed(), which toasts on the UI thread.
 */
package com.dalletec.changeappicon.ui.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.bean.VideoBean;
import com.dalletec.changeappicon.service.VideoWallpaperService;

import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 播放一个视频，并把它设为动态壁纸：下载视频后打开系统的动态壁纸预览，选中本应用的 VideoWallpaperService
 */
public class SetVideoActivity extends AppCompatActivity {
    private VideoBean videoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_video);
        // The caller must put a VideoBean under "imagedata"; without it videoBean is null and
        // setting the preview URI throws.
        videoBean = (VideoBean) getIntent().getSerializableExtra("imagedata");
        VideoView videoView = findViewById(R.id.vv_video);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping is set on the prepared player because VideoView itself has no looping
                // option.
                mp.setLooping(true);
            }
        });
        videoView.setVideoURI(Uri.parse(videoBean.getView_video()));
        videoView.start();
        findViewById(R.id.bt_set_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadVideo();
            }
        });
    }

    private void downloadVideo() {
        Toast.makeText(this, "请稍后....", Toast.LENGTH_SHORT).show();
        Request request = new Request.Builder().url(videoBean.getVideo()).build();
        // enqueue runs the callbacks on an OkHttp worker thread, which is why every UI step below
        // goes through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // HTTP error codes such as 404 count as failure here; onFailure only covers
                // network errors.
                if (!response.isSuccessful()) {
                    failed();
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(VideoWallpaperService.videoFile(SetVideoActivity.this))) {
                    // The whole body is read into memory and overwrites the previous video, so the
                    // wallpaper plays the last download.
                    out.write(response.body().bytes());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the system preview with this app's service preselected; the user
                        // still has to confirm there for the wallpaper to change.
                        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(SetVideoActivity.this, VideoWallpaperService.class));
                        startActivity(intent);
                    }
                });
            }
        });
    }

    private void failed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SetVideoActivity.this, "壁纸设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

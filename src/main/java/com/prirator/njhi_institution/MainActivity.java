/*
 * Shows the home screen of a meeting app: it sizes the banner image to the screen width, then
 * links each menu entry to a web page that WebActivity opens. Views are looked up once in
 * initView, and this activity is the shared click listener for all of them. It also makes the back
 * key exit only when pressed twice within a short interval.
 */
package com.prirator.njhi_institution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirator.njhi_institution.adapter.AppUtil;

public class MainActivity extends Activity implements View.OnClickListener {
    private ImageView bannerImg;
    private TextView timeTv;
    private TextView locationTv;
    private TextView aboutMeetingBtn;
    private TextView meetingScheduleBtn;
    private TextView transportBtn;
    private TextView downloadCenterBtn;
    private TextView newsCenterBtn;
    private TextView contactUsBtn;
    private TextView applyBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning false means the inflated menu is not shown.
        return false;
    }

    /**
     * Sets the banner height from the window width so the image keeps a fixed aspect ratio at any
     * screen size.
     */
    private void readjustNewsLayout() {
        // width / height ratio of the banner image
        float whRate = 2.3596215f;
        int w = AppUtil.getWindowWidthPix(MainActivity.this);
        // The cast truncates, e.g. a 1080 px wide window gives 1080 / 2.3596215 ≈ 457.7, so the
        // height is 457 px.
        int h = (int)(w/whRate);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);
        bannerImg.setLayoutParams(lp);
    }

    private void initView() {
        bannerImg = findViewById(R.id.main_banner_img);
        // Must run after bannerImg is assigned on the line above, since readjustNewsLayout sets
        // its layout params.
        readjustNewsLayout();
        timeTv = findViewById(R.id.main_time_tv);
        locationTv = findViewById(R.id.main_location_tv);
        aboutMeetingBtn = findViewById(R.id.main_about_meeting);
        meetingScheduleBtn = findViewById(R.id.main_meeting_schedule);
        transportBtn = findViewById(R.id.main_transport);
        downloadCenterBtn = findViewById(R.id.main_download_center);
        newsCenterBtn = findViewById(R.id.main_news_center);
        contactUsBtn = findViewById(R.id.main_contact_us);
        applyBtn = findViewById(R.id.main_bot_btn);

        // The banner and time views get no listener, so only these eight views reach onClick.
        locationTv.setOnClickListener(this);
        aboutMeetingBtn.setOnClickListener(this);
        meetingScheduleBtn.setOnClickListener(this);
        transportBtn.setOnClickListener(this);
        downloadCenterBtn.setOnClickListener(this);
        newsCenterBtn.setOnClickListener(this);
        contactUsBtn.setOnClickListener(this);
        applyBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String url = "";
        // Each view registered in initView has a case here, so url is always set; the location and
        // transport entries lead to the same page.
        switch(view.getId()) {
            case R.id.main_location_tv:
                url = "http://cn.meeting.example/contactus.html";
                break;

            case R.id.main_about_meeting:
                url = "http://cn.meeting.example/";
                break;

            case R.id.main_meeting_schedule:
                url = "http://cn.meeting.example/richenganpai.html";
                break;

            case R.id.main_transport:
                url = "http://cn.meeting.example/contactus.html";
                break;

            case R.id.main_download_center:
                url = "http://cn.meeting.example/download.html";
                break;

            case R.id.main_news_center:
                url = "http://cn.meeting.example/news.html";
                break;

            case R.id.main_contact_us:
                url = "http://cn.meeting.example/lianxiwomen.html";
                break;

            case R.id.main_bot_btn:
                url = "http://2016.apply.example/";
                break;
        }
        // Every entry opens the same WebActivity, which receives the page address under the
        // "targetUrl" extra.
        Intent mIntent = new Intent(MainActivity.this, WebActivity.class);
        mIntent.putExtra("targetUrl", url);
        startActivity(mIntent);
    }

    /**
     * Time of the last back press that showed the hint; it starts at 0, so the first press always
     * shows the hint.
     */
    private long mExitTime;

    private static final int INTERVAL = 2000;//点击间隔时间
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下返回键
            // For example, a hint shown at time t followed by a press at t+1500 ms exits, while a
            // press at t+2500 ms shows the hint again and resets the timer.
            if ((System.currentTimeMillis() - mExitTime) > INTERVAL) {//超过设定间隔时间，则提示再按一次
                Log.d("aaa",System.currentTimeMillis()+"");
                Toast.makeText(MainActivity.this, "再按一次返回键,可直接退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish(); // 结束Activity
                // 需要结束整个app, 杀掉进程
                System.exit(0);
            }
            // Returning true consumes the back key, so the default handling never finishes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, the detail_player of fragment_drama_detail.
// Decoding video is a renderer's job, so this is a plain view: a black screen with a back button
// and a title at the top, which keeps the URL it was set up with and a play state (normal,
// playing, paused). getPlayUrl and getCurrentState let a test see what it was asked to play.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
  public static final int STATE_NORMAL = 0;
  public static final int STATE_PLAYING = 1;
  public static final int STATE_PAUSED = 2;

  private final TextView mBack;
  private final TextView mTitle;
  private String mUrl;
  private int mState = STATE_NORMAL;

  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
    mBack = new TextView(context);
    mBack.setText("返回");
    mBack.setTextColor(Color.WHITE);
    mBack.setPadding(24, 24, 24, 24);
    addView(mBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.START));
    mTitle = new TextView(context);
    mTitle.setTextColor(Color.WHITE);
    mTitle.setPadding(24, 24, 24, 24);
    addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.CENTER_HORIZONTAL));
  }

  public TextView getTitleTextView() {
    return mTitle;
  }

  public View getBackButton() {
    return mBack;
  }

  /** The position in a list of players; this single player has no list. */
  public void setPlayPosition(int position) {
  }

  /** This stand-in holds no audio focus, so there is none to lose. */
  public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
  }

  public void setUp(String url, boolean cacheWithPlay, String title) {
    mUrl = url;
    mState = STATE_NORMAL;
    mTitle.setText(title);
  }

  /** Starts playing the URL set up, if there is one. */
  public void startPlayLogic() {
    if (mUrl != null) {
      mState = STATE_PLAYING;
    }
  }

  public StandardGSYVideoPlayer getCurrentPlayer() {
    return this;
  }

  public void onVideoPause() {
    if (mState == STATE_PLAYING) {
      mState = STATE_PAUSED;
    }
  }

  public void onVideoResume(boolean seek) {
    if (mState == STATE_PAUSED) {
      mState = STATE_PLAYING;
    }
  }

  /** Playing or paused: started and not yet released. */
  public boolean isInPlayingState() {
    return mState != STATE_NORMAL;
  }

  public void release() {
    mState = STATE_NORMAL;
  }

  public String getPlayUrl() {
    return mUrl;
  }

  public int getCurrentState() {
    return mState;
  }
}

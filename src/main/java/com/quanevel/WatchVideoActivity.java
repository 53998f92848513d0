/*
 * Drives a rewarded-video screen from server state. checkIsVideoAvailable posts a request, and
 * GetVideoWatchingHandler passes a status-1 reply to fillData. fillData shows the all-watched
 * panel, the video list with a slot unlocked, or a countdown whose end re-runs the check while the
 * activity is alive. Tapping an unlocked slot loads a rewarded ad. When it grants its reward,
 * watchedVideo reports videoNo, and a status-1 reply refreshes the balance and closes the screen.
 * The unlock flags, videoNo, the timer and activityActive are shared across these steps.
 */
package com.quanevel;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanevel.objects.Response;
import com.quanevel.objects.VideoRes;
import com.quanevel.utils.AsyncHttpRequest;
import com.quanevel.utils.AsyncResponseHandler;
import com.quanevel.utils.Debug;
import com.quanevel.utils.RequestParamsUtils;
import com.quanevel.utils.URLs;
import com.loopj.android.http.RequestParams;

public class WatchVideoActivity extends BaseActivity {
    @BindView(R.id.llTimer)
    View llTimer;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.llVideo)
    View llVideo;
    @BindView(R.id.llTommorow)
    View llTommorow;
    @BindView(R.id.llVideo1)
    View llVideo1;
    @BindView(R.id.llVideo2)
    View llVideo2;
    @BindView(R.id.llVideo3)
    View llVideo3;
    @BindView(R.id.llVideo4)
    View llVideo4;
    @BindView(R.id.llVideo5)
    View llVideo5;
    @BindView(R.id.llVideo6)
    View llVideo6;
    @BindView(R.id.llVideo7)
    View llVideo7;

    @BindView(R.id.llVideo8)
    View llVideo8;
    @BindView(R.id.llVideo9)
    View llVideo9;
    @BindView(R.id.llVideo10)
    View llVideo10;
    /**
     * Created in initRewardvideoAdMob; the lifecycle methods forward pause, resume and destroy
     * only once it exists.
     */
    RewardedVideoAd rewardedVideoAd;
    /**
     * resetTime cancels any previous timer before starting a new one, so at most one counts down.
     */
    MyCountDownTimer countDownTimer;
    /**
     * Slot number from the latest available-video reply, sent by watchedVideo as video_no.
     */
    int videoNo;
    /**
     * The flags are only ever set to true, never cleared, so they accumulate across repeated
     * fillData calls in one activity instance.
     */
    boolean video1Unlocked = false;
    boolean video2Unlocked = false;
    boolean video3Unlocked = false;
    boolean video4Unlocked = false;
    boolean video5Unlocked = false;
    boolean video6Unlocked = false;
    boolean video7Unlocked = false;
    boolean video8Unlocked = false;
    boolean video9Unlocked = false;
    boolean video10Unlocked = false;
    /**
     * True from onCreate until onDestroy; the timer's onFinish checks it before posting another
     * availability request.
     */
    boolean activityActive = false;

    /**
     * isAllVideoWatched == 1 wins over isVideoAvailable == 1, and any other reply starts the
     * countdown. Only the available state updates videoNo and sets a flag, and a videoNo outside 1
     * to 10 sets none. A null res skips the panels but still runs the highlight chain below.
     */
    private void fillData(VideoRes res) {
        if (res != null) {
            if (res.data.isAllVideoWatched == 1) {
                llTommorow.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.GONE);
                llTimer.setVisibility(View.GONE);
            } else if (res.data.isVideoAvailable == 1) {
                llVideo.setVisibility(View.VISIBLE);
                llTimer.setVisibility(View.GONE);
                llTommorow.setVisibility(View.GONE);

                // Saved before the flag chain, so it holds the server's number even when no flag
                // matches.
                videoNo = res.data.videoNo;
                if (res.data.videoNo == 1) {
                    video1Unlocked = true;
                } else if (res.data.videoNo == 2) {
                    video2Unlocked = true;
                } else if (res.data.videoNo == 3) {
                    video3Unlocked = true;

                } else if (res.data.videoNo == 4) {
                    video4Unlocked = true;
                } else if (res.data.videoNo == 5) {
                    video5Unlocked = true;
                } else if (res.data.videoNo == 6) {
                    video6Unlocked = true;
                } else if (res.data.videoNo == 7) {
                    video7Unlocked = true;
                } else if (res.data.videoNo == 8) {
                    video8Unlocked = true;
                } else if (res.data.videoNo == 9) {
                    video9Unlocked = true;
                } else if (res.data.videoNo == 10) {
                    video10Unlocked = true;
                }

            } else {
                llTimer.setVisibility(View.VISIBLE);
                llVideo.setVisibility(View.GONE);
                llTommorow.setVisibility(View.GONE);
                // Wait ten minutes between videos, minus the time already elapsed
                resetTime(600000 - res.data.timeInterval * 1000);
            }
        }

        // The else-if chain highlights only the lowest-numbered set flag: after slots 1 and 2 have
        // both been unlocked, only slot 1 is styled. It sets backgrounds but never restores one.
        if (video1Unlocked) {
            llVideo1.setBackgroundResource(R.drawable.btn_bg_);
        } else if (video2Unlocked) {
            llVideo2.setBackgroundResource(R.drawable.btn_bg_);
        } else if (video3Unlocked) {
            llVideo3.setBackgroundResource(R.drawable.btn_bg_);
        } else if (video4Unlocked) {
            llVideo4.setBackgroundResource(R.drawable.btn_bg_);
        } else if (video5Unlocked) {
            llVideo5.setBackgroundResource(R.drawable.btn_bg_);
        } else if (video6Unlocked) {
            llVideo6.setBackgroundResource(R.drawable.btn_bg_);
        }else if (video7Unlocked) {
            llVideo7.setBackgroundResource(R.drawable.btn_bg_);
        }else if (video8Unlocked) {
            llVideo8.setBackgroundResource(R.drawable.btn_bg_);
        }else if (video9Unlocked) {
            llVideo9.setBackgroundResource(R.drawable.btn_bg_);
        }else if (video10Unlocked) {
            llVideo10.setBackgroundResource(R.drawable.btn_bg_);
        }


    }

    /**
     * All three panels stay hidden until the first reply arrives. Each slot's tap is ignored
     * unless that slot's own flag is set.
     */
    private void init() {
        setTitleText("Watch Video");
        loadAdmobBannerAd();
        llVideo.setVisibility(View.GONE);
        llTimer.setVisibility(View.GONE);
        llTommorow.setVisibility(View.GONE);
        checkIsVideoAvailable();


        // The tapped slot only gates the call; initRewardvideoAdMob picks the ad unit from the
        // lowest set flag, not from which slot was tapped.
        llVideo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video1Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video2Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video3Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video4Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video5Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video6Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video7Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video8Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video9Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
        llVideo10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video10Unlocked) {
                    initRewardvideoAdMob(true);
                }
            }
        });
    }


    /**
     * An exception while building or posting is only printed; no handler runs and the panels keep
     * their state.
     */
    public void checkIsVideoAvailable() {
        try {
            showDialog("");
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            Debug.e("checkIsVideoAvailable", requestParams.toString());
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.GET_VIDEO_WATCHING(), requestParams, new GetVideoWatchingHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initRewardvideoAdMob(final boolean showOnLoad) {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        showToast("Rewarded video is loading... This may take some time.", Toast.LENGTH_LONG);
        String rewarded_video_id = "";
        if (video1Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_1);
        } else if (video2Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_2);
        } else if (video3Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_3);
        } else if (video4Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_4);
        } else if (video5Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_5);
        } else if (video6Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_6);
        } else if (video7Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_7);
        } else if (video8Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_8);
        } else if (video9Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_9);
        } else if (video10Unlocked) {
            rewarded_video_id = getString(R.string.reward_video_ad_unit_id_10);
        }

        rewardedVideoAd.loadAd(rewarded_video_id, new AdRequest.Builder().build());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            public void onRewardedVideoAdClosed() {
            }

            // Only this callback reports the video to the server; a load failure only shows a
            // toast and the other callbacks do nothing.
            public void onRewarded(RewardItem rewardItem) {
                watchedVideo();
            }

            public void onRewardedVideoAdLeftApplication() {
            }

            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                showToast("Rewarded video failed to load. Try after some time.", Toast.LENGTH_SHORT);
            }

            public void onRewardedVideoAdOpened() {
            }

            public void onRewardedVideoStarted() {
            }

            public void onRewardedVideoAdLoaded() {
                if (showOnLoad) {
                    rewardedVideoAd.show();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);
        // Binding must come before init, whose listeners and panel changes use the bound views.
        ButterKnife.bind(this);
        activityActive = true;
        initBack();
        initWallet();
        init();
    }

    /**
     * Clearing activityActive and cancelling the timer keeps the countdown from posting another
     * availability request after destroy.
     */
    public void onDestroy() {
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.destroy(this);
        }
        activityActive = false;
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onPause() {
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.pause(this);
        }
        super.onPause();
    }

    public void onResume() {
        if (this.rewardedVideoAd != null) {
            this.rewardedVideoAd.resume(this);
        }
        super.onResume();
    }

    /**
     * Takes milliseconds and ticks every 1000 ms. Cancelling first keeps a single countdown when
     * fillData reaches the timer state again.
     */
    public void resetTime(long timeLeft) {
        Debug.e("", "remainingTime : " + timeLeft);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new MyCountDownTimer(timeLeft, 1000);
        this.countDownTimer.start();
    }

    /**
     * Sends the standard parameters plus video_no. No loading dialog is shown for this request,
     * and WatchedVideoHandler ignores failures.
     */
    public void watchedVideo() {
        try {
            RequestParams requestParams = RequestParamsUtils.newRequestParams(getActivity());
            requestParams.put("video_no", videoNo);
            Debug.e("watchedVideo", requestParams.toString());
            AsyncHttpRequest.newRequest(getActivity()).post(URLs.ADD_VIDEO_WATCHING(), requestParams, new WatchedVideoHandler(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates tvTimer each tick and re-runs the availability check when the countdown ends.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        public void onFinish() {
            try {
                if (WatchVideoActivity.this.countDownTimer != null) {
                    WatchVideoActivity.this.countDownTimer.cancel();
                }
                // Skipped after onDestroy. When active, the reply can restart the timer or unlock
                // a slot through fillData.
                if (activityActive) {
                    checkIsVideoAvailable();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onTick(long millisUntilFinished) {
            try {
                // Whole seconds are formatted as elapsed time: 480000 ms gives 480, shown as eight
                // minutes, zero seconds. Integer division means 999 ms shows as zero.
                String time = DateUtils.formatElapsedTime((millisUntilFinished / 1000));
                try {
                    WatchVideoActivity.this.tvTimer.setText(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On status 1 it calls getBalance and then finish, closing the screen; any other status shows
     * the server message and the screen stays open.
     */
    class WatchedVideoHandler extends AsyncResponseHandler {
        public WatchedVideoHandler(Activity activity) {
            super(activity);
        }


        public void onStart() {
            super.onStart();
        }


        public void onSuccess(String content) {
            try {
                Debug.e("watchedVideo", content);
                if (content != null && content.length() > 0) {
                    Response response = new Gson().fromJson(content, new TypeToken<Response>() {
                    }.getType());
                    if (response.status == 1) {
                        getBalance();
                        finish();
                    } else {
                        showToast(response.message, Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onFailure(Throwable error, String content) {
        }

        public void onFinish() {
            super.onFinish();
        }
    }

    /**
     * Only status-1 replies reach fillData; other statuses show the server message and leave the
     * panels unchanged. On failure dismissDialog runs both here and in onFinish.
     */
    class GetVideoWatchingHandler extends AsyncResponseHandler {
        public GetVideoWatchingHandler(Activity activity) {
            super(activity);
        }


        public void onStart() {
            super.onStart();
        }


        public void onSuccess(String content) {
            try {
                Debug.e("checkIsVideoAvailable", content);
                if (content != null && content.length() > 0) {
                    // A parse error lands in the catch and is only printed, leaving the panels as
                    // they were.
                    VideoRes videoRes = new Gson().fromJson(content, new TypeToken<VideoRes>() {
                    }.getType());
                    if (videoRes.status == 1) {
                        fillData(videoRes);
                    } else {
                        showToast(videoRes.message, Toast.LENGTH_SHORT);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onFailure(Throwable error, String content) {
            dismissDialog();
        }

        public void onFinish() {
            super.onFinish();
            try {
                dismissDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

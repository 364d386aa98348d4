/*
 * Runs the photo-movie editor screen. It wraps the photo paths from the launching Intent into a
 * movie source, plays that source on a GL texture view through moviePlayer, and lets five editor
 * tab fragments change filter, transition, music and aspect ratio. Each change calls loadMovie,
 * which builds a new config from the source kept in movieConfig.a, so the first loadMovie in
 * onCreate must run before any tab callback. The music choice is kept in musicUri for playback and
 * musicPath for export. The Finish button reads these, together with the view size, filter type
 * and transition time, to write an MP4 file.
 */
package com.soldania.photomovie.activities;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.photo.movie.adapter.MoviePagerAdapter;
import app.photo.movie.dialog.ExitDialog;
import app.photo.movie.fragment.editor.DurationFragment;
import app.photo.movie.fragment.editor.FilterFragment;
import app.photo.movie.fragment.editor.MusicFragment;
import app.photo.movie.fragment.editor.RatioFragment;
import app.photo.movie.fragment.editor.TransferFragment;
import app.photo.movie.listener.HideControlsListener;
import app.photo.movie.listener.HideControlsRunnable;
import app.photo.movie.listener.PlaybackListener;
import app.photo.movie.listener.SaveCallback;
import app.photo.movie.listener.SeekTouchListener;
import app.photo.movie.model.FilterItem;
import app.photo.movie.model.FilterOption;
import app.photo.movie.util.Utils;
import app.photo.movie.view.ratio.RatioMode;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.soldania.chobithekevideo.R;
import com.soldania.photomovie.view.PlayPauseView;
import com.soldania.photomovie.view.radioview.RatioFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.hw.photomovie.render.GLTextureView;

import d.f.b.a.e.a.fu1;
import d.h.a.d_2;
import d.h.a.h.c_2;
import d.h.a.h.e_2;
import d.h.a.h.g_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the player's callback target: onCreate stores this activity in moviePlayer.d_4, and
 * the a_2 methods o, g, q, c and r are implemented further down, with o driving the seek bar and
 * time label.
 */
public class MovieActivity extends AppCompatActivity implements View.OnClickListener, d.h.a.n.a.a_2,
        FilterFragment.Listener, TransferFragment.Listener,
        MusicFragment.Listener, DurationFragment.Listener, RatioFragment.Listener {

    public static final String TAG = MovieActivity.class.getSimpleName();
    public RatioFrameLayout videoContainer;
    public GLTextureView glTextureView;
    public PlayPauseView playPauseView;
    public ImageView backButton;
    public ImageView finishButton;
    /**
     * Stays null until onCreate builds it, which is why onStart, onStop and releasePlayer check
     * for null before using it.
     */
    public d_2 moviePlayer = null;
    /**
     * Replaced on every loadMovie; its field a is read back as the photo source whenever the movie
     * is rebuilt with new settings.
     */
    public d.h.a.a movieConfig;
    public ViewGroup controlContainer;
    public SeekBar seekBar;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public ViewGroup savingLayout;
    public TextView savingText;
    public TabLayout tabLayout;

    /**
     * Filled from musicPath at save time when musicUri is set; a null or empty value means the
     * saver gets no audio path.
     */
    public String pendingMusicPath = null;
    /**
     * Default 2000, passed into every config built by fu1.q, both for preview in loadMovie and for
     * export in onClick; setTransitionTime changes it and reloads.
     */
    public int transitionTime = 2000;
    /**
     * Created in onCreate around glTextureView; applyFilter writes its l field, and the export
     * builds its own renderer from it.
     */
    public d.h.a.l.b_2 filterRenderer;

    // Uri of the selected music
    public Uri musicUri;
    /**
     * Runs the fade-out and delayed tasks on the thread that created the activity; onDestroy
     * clears every pending callback on it.
     */
    public final Handler uiHandler = new Handler();
    /**
     * Kept as one Runnable instance so removeCallbacks can cancel a fade that is already queued
     * before a new one is posted.
     */
    public final Runnable hideControlsTask =
            () -> controlContainer.animate().alpha(0.0F).setListener(new HideControlsListener(this)).start();
    public d.h.a.b_2 filterType = d.h.a.b_2.GRADIENT;
    /**
     * File path handed to the saver as audio; set by selectMusicByIndex to a copied track in
     * storyDir, or by onActivityResult to the resolved path of a picked file, which can be null.
     */
    public String musicPath = null;
    public String storyDir = null;
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    public static d_2 getMoviePlayer(MovieActivity activity) {
        return activity.moviePlayer;
    }

    public static TextView getSavingText(MovieActivity activity) {
        return activity.savingText;
    }

    // Always consumes the touch event
    public static boolean consumeSeekTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Rebuilds playback for a source and filter type, with the current transitionTime and music.
     * Every editor callback calls it with movieConfig.a, so the same photos are kept while the
     * other settings change.
     */
    public void loadMovie(d.h.a.g.d_2 mediaSource, d.h.a.b_2 filterType) {
        // Only a player whose state b has reached STATE_PREPARED gets b() and then o(0) before the
        // new config is set; an unprepared player skips both calls.
        if (moviePlayer.b >= d_2.STATE_PREPARED) {
            moviePlayer.b();
            moviePlayer.o(0);
        }
        movieConfig = fu1.q(mediaSource, filterType, transitionTime);
        moviePlayer.h(this.movieConfig);
        // This listener replaces whatever is in h, including the PlaybackListener that onCreate
        // installs just before its first loadMovie call.
        moviePlayer.h = new d_2.d_3() {
            @Override
            public void a(d_2 player, int prepared, int total) {
                Log.d(TAG, "onPrepared " + total);
                // updateDuration writes to a TextView and a SeekBar, and Android allows view
                // changes only on the main thread, so the call is posted there.
                runOnUiThread(() -> updateDuration());
            }

            @Override
            public void b(d_2 player) {
                Log.d(TAG, "onPrepare onError");
            }

            @Override
            public void c(d_2 player, float progress) {
                Log.d(TAG, "onPreparing " + progress);
            }
        };
        // The b callback is set on the music player before its task is started, so it is already
        // in place when the task calls it. When musicUri is null, loadMovie never calls d()
        // itself.
        if (musicUri != null) {
            d.h.a.i.b_2.a onMusicReady = () -> moviePlayer.d();
            d.h.a.i.b_2 musicPlayer = moviePlayer.g;
            musicPlayer.b = onMusicReady;
            musicPlayer.new b_3(this, musicUri).execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 234 is the request code used by pickAudioFile.
        if (resultCode == RESULT_OK && requestCode == 234) {
            // bắt link
            Uri data = intent.getData();
            // The Uri and the reload come first, so preview uses the picked track at once.
            // musicPath, which only the export reads, is resolved afterwards and is overwritten
            // even when no path is found.
            musicUri = data;
            loadMovie(movieConfig.a, filterType);

            String path = null;
            // Document Uris are resolved by provider authority. Non-document Uris are handled
            // below by scheme: content Uris go to getDataColumn and file Uris give their path; any
            // other scheme leaves path null.
            if (DocumentsContract.isDocumentUri(this, data)) {
                if ("com.android.externalstorage.documents".equals(data.getAuthority())) {
                    // A document id such as "primary:Music/a.mp3" becomes the shared storage root
                    // plus "/Music/a.mp3". Ids from other volumes leave path null.
                    String[] split = DocumentsContract.getDocumentId(data).split(":");
                    String volume = split[0];

                    if ("primary".equalsIgnoreCase(volume)) {
                        StringBuilder sb = new StringBuilder();
                        File externalStorageDir = Environment.getExternalStorageDirectory();

                        sb.append(externalStorageDir.getAbsolutePath());
                        sb.append("/");
                        sb.append(split[1]);
                        path = sb.toString();
                    }

                } else if ("com.android.providers.downloads.documents".equals(data.getAuthority())) {
                    // Downloads documents first try the display name. For example, "song.mp3"
                    // becomes the shared storage root plus "/Download/song.mp3", which assumes the
                    // file sits directly in the top-level Download folder.
                    String displayName = null;
                    try {
                        Cursor query = getContentResolver().query(data, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);

                        if (query != null && query.moveToFirst()) {
                            displayName = query.getString(query.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                            query.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (displayName != null) {
                        StringBuilder sb = new StringBuilder();
                        File externalStorageDir = Environment.getExternalStorageDirectory();
                        sb.append(externalStorageDir.getAbsolutePath());
                        sb.append("/Download/");
                        sb.append(displayName);
                        path = sb.toString();

                    } else {
                        // Used only when no display name came back; the document id is then used
                        // to find the file.
                        String documentId = DocumentsContract.getDocumentId(data);

                        // An id that is neither an existing "raw:" file nor a plain number has no
                        // public download row, so path stays null.
                        try {
                            // An id such as "raw:/storage/emulated/0/Download/a.mp3" loses its
                            // prefix and is used as is when that file exists; otherwise the rest
                            // of the id is parsed as a number and appended to the public downloads
                            // Uri.
                            if (documentId.startsWith("raw:")) {
                                String rawPath = documentId.replaceFirst("raw:", "");
                                if (new File(rawPath).exists()) {
                                    path = rawPath;
                                } else {
                                    Uri publicDownloads = Uri.parse("content://downloads/public_downloads");
                                    path = Utils.getDataColumn(this, ContentUris.withAppendedId(publicDownloads, Long.parseLong(rawPath)), null, null);
                                }
                            } else {

                                // A plain numeric id, such as "1234", is appended to the public
                                // downloads Uri and looked up with getDataColumn.
                                Uri downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                                path = Utils.getDataColumn(this, downloadUri, null, null);
                            }
                        } catch (NumberFormatException e) {
                            // A non-numeric id makes Long.parseLong throw; the exception is only
                            // logged, so path stays null.
                            e.printStackTrace();
                        }
                    }
                } else if ("com.android.providers.media.documents".equals(data.getAuthority())) {
                    // An id such as "audio:42" picks the Audio collection and queries it with
                    // selection "_id=?" and argument "42".
                    String[] idParts = DocumentsContract.getDocumentId(data).split(":");
                    String mediaType = idParts[0];

                    Uri collectionUri = null;
                    if ("image".equals(mediaType)) {
                        collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(mediaType)) {
                        collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(mediaType)) {
                        collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    path = Utils.getDataColumn(this, collectionUri, "_id=?", new String[]{idParts[1]});
                }
            } else if ("content".equalsIgnoreCase(data.getScheme())) {
                path = Utils.getDataColumn(this, data, null, null);
            } else if ("file".equalsIgnoreCase(data.getScheme())) {
                path = data.getPath();
            }

            musicPath = path;
        }
    }

    @Override
    public void onClick(View view) {
        // Shows the same exit dialog as onBackPressed.
        if (view.getId() == R.id.btnBack) {
            ExitDialog exitDialog = new ExitDialog(this);
            Window window = exitDialog.getWindow();
            // A transparent window background, so only the dialog's own layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.show();
        } else if (view.getId() == R.id.btnFinish) {
            // Export path: the player gets b() and the keyboard is hidden, then the saving overlay
            // is shown with the saving string plus "...". The saver is then configured and started
            // on the first movie segment.
            moviePlayer.b();

            Utils.hideKeyboard(this, null);
            savingLayout.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.str_saving_video));
            sb.append("...");
            savingText.setText(sb.toString());
            // This start time goes into SaveCallback with the output file and the saver.
            final long currentTimeMillis = System.currentTimeMillis();

            final d.h.a.k.c_2 videoSaver = new d.h.a.k.c_2(this);
            final File videoFile = initVideoFile();
            Log.i(TAG, "saveVideo initVideoFile");
            int width = glTextureView.getWidth();
            int height = glTextureView.getHeight();
            int bitRate;
            // The bit rate depends on the on-screen texture size. For example, 1080×1080 is
            // 1,166,400 pixels, which is at or below 1,500,000 and gives 4,000,000; 1080×1920 is
            // 2,073,600 pixels and gives 8,000,000.
            int pixelCount = glTextureView.getWidth() * glTextureView.getHeight();
            if (pixelCount <= 1500000) {
                bitRate = 4000000;
            } else {
                bitRate = 8000000;
            }

            String absolutePath = videoFile.getAbsolutePath();
            videoSaver.h = width;
            videoSaver.i = height;
            videoSaver.j = bitRate;
            videoSaver.k = 30;
            videoSaver.l = 1;
            videoSaver.s = absolutePath;
            videoSaver.c = true;
            // The export gets its own config from the same source, filter type and transition
            // time, and a new renderer constructed from filterRenderer, so the preview's config
            // object is not handed to the saver.
            d.h.a.a saveConfig = fu1.q(movieConfig.a, filterType, transitionTime);
            d.h.a.l.b_2 saveRenderer = new d.h.a.l.b_2(this.filterRenderer);
            saveRenderer.e(saveConfig);
            // After onCreate, musicUri is set, so pendingMusicPath is reassigned on every save; it
            // keeps an earlier value only if musicUri were null.
            if (musicUri != null) {
                pendingMusicPath = musicPath;
            }
            if (!TextUtils.isEmpty(pendingMusicPath)) {
                videoSaver.e = pendingMusicPath;
            }
            videoSaver.b = saveRenderer;
            Log.i(TAG, "saveVideo setDataSource");

            SaveCallback saveCallback = new SaveCallback(this, currentTimeMillis, videoFile, videoSaver);
            if (!videoSaver.c) {
                throw new RuntimeException("please configOutput first.");
            }
            if (videoSaver.b == null) {
                throw new RuntimeException("please setDataSource first.");
            }
            // start recording through the first segment of the movie
            Handler recordHandler = new Handler(videoSaver.d_4.getLooper());
            // Takes element 0 of videoSaver.b.b.b; an empty list there would make get(0) throw
            // IndexOutOfBoundsException.
            d.h.a.m.j firstSegment = videoSaver.b.b.b.get(0);
            firstSegment.h = new d.h.a.k.b_2(videoSaver, firstSegment, recordHandler, saveCallback);
            firstSegment.o();
            // At most one interstitial is shown: the Audience Network one if loaded, otherwise the
            // AdMob one if loaded, otherwise none.
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
            } else if (adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            }
        } else if (view.getId() == R.id.gl_texture) {
            // A tap on the video makes the controls fully visible again and restarts the 3500 ms
            // countdown to the fade.
            uiHandler.removeCallbacks(this.hideControlsTask);

            controlContainer.setAlpha(1.0f);
            controlContainer.setVisibility(View.VISIBLE);
            uiHandler.removeCallbacks(this.hideControlsTask);
            uiHandler.postDelayed(this.hideControlsTask, 3500);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_movie);
        this.videoContainer = (RatioFrameLayout) findViewById(R.id.videoContainer);
        this.glTextureView = (GLTextureView) findViewById(R.id.gl_texture);
        this.playPauseView = (PlayPauseView) findViewById(R.id.btn_play_pause);
        this.backButton = (ImageView) findViewById(R.id.btnBack);
        this.backButton.setOnClickListener(this);
        this.finishButton = (ImageView) findViewById(R.id.btnFinish);
        this.finishButton.setOnClickListener(this);
        this.glTextureView.setOnClickListener(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpagerMovie);
        MoviePagerAdapter adapter = new MoviePagerAdapter(getSupportFragmentManager());

        // The five fragments and their titles are added in the same order (filter, transfer,
        // music, duration, ratio). The custom tab views below use getTabAt(0) to getTabAt(4), so a
        // change to this order must be made in both places.
        FilterFragment filterFragment = new FilterFragment();
        String filterTitle = getString(R.string.str_filter);

        adapter.fragments.add(filterFragment);
        adapter.titles.add(filterTitle);
        filterFragment.listener = this;
        TransferFragment transferFragment = new TransferFragment();
        String transferTitle = getString(R.string.str_transfer);

        adapter.fragments.add(transferFragment);
        adapter.titles.add(transferTitle);
        transferFragment.listener = this;
        MusicFragment musicFragment = new MusicFragment();
        String musicTitle = getString(R.string.str_music);

        adapter.fragments.add(musicFragment);
        adapter.titles.add(musicTitle);
        musicFragment.listener = this;
        DurationFragment durationFragment = new DurationFragment();
        String durationTitle = getString(R.string.str_duration);

        adapter.fragments.add(durationFragment);
        adapter.titles.add(durationTitle);
        durationFragment.listener = this;
        RatioFragment ratioFragment = new RatioFragment();
        String ratioTitle = getString(R.string.str_ratio);

        adapter.fragments.add(ratioFragment);
        adapter.titles.add(ratioTitle);
        ratioFragment.listener = this;
        viewPager.setAdapter(adapter);
        this.tabLayout = (TabLayout) findViewById(R.id.tablayoutMovie);

        this.tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the tabs from the adapter titles, so the tabs exist only
        // after that call. Each custom view repeats the title and adds an icon above it.
        TextView filterTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        filterTabView.setText(getString(R.string.str_filter));
        filterTabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_filter, 0, 0);
        TabLayout.Tab filterTab = this.tabLayout.getTabAt(0);
        filterTab.setCustomView(filterTabView);
        TextView transferTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        transferTabView.setText(getString(R.string.str_transfer));
        transferTabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_transfer, 0, 0);
        TabLayout.Tab transferTab = this.tabLayout.getTabAt(1);
        transferTab.setCustomView(transferTabView);
        TextView musicTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        musicTabView.setText(getString(R.string.str_music));
        musicTabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_movie_music, 0, 0);
        TabLayout.Tab musicTab = this.tabLayout.getTabAt(2);
        musicTab.setCustomView(musicTabView);
        TextView durationTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        durationTabView.setText(getString(R.string.str_duration));
        durationTabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_duration_movie, 0, 0);
        TabLayout.Tab durationTab = this.tabLayout.getTabAt(3);
        durationTab.setCustomView(durationTabView);
        TextView ratioTabView = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ratioTabView.setText(getString(R.string.str_ratio));
        ratioTabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_aspect_ratio, 0, 0);
        TabLayout.Tab ratioTab = this.tabLayout.getTabAt(4);
        ratioTab.setCustomView(ratioTabView);
        // Small screens use scrollable tabs so the five tabs fit.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        int unselectedColor = ContextCompat.getColor(this, R.color.un_selected_white);
        int selectedColor = ContextCompat.getColor(this, R.color.white);

        this.tabLayout.setTabTextColors(unselectedColor, selectedColor);


        // The button starts in the playing state, matching the j() call that updateDuration makes
        // once the movie is prepared.
        playPauseView.setPlaying(true);
        controlContainer = (ViewGroup) findViewById(R.id.control_container);
        seekBar = (SeekBar) findViewById(R.id.sb_control);
        currentTimeView = (TextView) findViewById(R.id.tv_control_current_time);

        totalTimeView = (TextView) findViewById(R.id.tv_control_total_time);

        this.seekBar.setOnTouchListener(SeekTouchListener.INSTANCE);

        this.savingLayout = (ViewGroup) findViewById(R.id.saving_layout);
        this.savingText = (TextView) findViewById(R.id.tv_saving);
        // The first fade of the controls is scheduled 3500 ms after creation, the same delay a tap
        // uses.
        this.uiHandler.removeCallbacks(hideControlsTask);
        this.uiHandler.postDelayed(hideControlsTask, 3500);
        // Pause on the button calls b() on the player and play calls j(), the same calls onStop
        // and onStart make.
        this.playPauseView.setPlayPauseListener(new PlayPauseView.PlayPauseListener() {
            public void onPause() {
                moviePlayer.b();
            }

            public void onPlay() {
                moviePlayer.j();
            }
        });

        Bundle extras = getIntent().getExtras();

        // The launching Intent must carry extras with a String list under "PHOTO"; neither the
        // extras nor the list is checked for null before use.
        List<String> photoPaths = extras.getStringArrayList("PHOTO");

        File externalFilesDir;

        int[] listAudio = new int[]{
                R.raw.love,
                R.raw.friend,
                R.raw.beach,
                R.raw.travel,
                R.raw.christmas,
                R.raw.happy,
                R.raw.movie,
                R.raw.positive,
                R.raw.summer
        };
        // Copies the nine raw tracks to files named 0.m4r to 8.m4r in storyDir, so the bound 9
        // must match the length of listAudio. mkdirs returns false when the folder already exists,
        // hence the isDirectory check. An IOException skips that one file and the loop goes on.
        for (int j = 0; j < 9; j++) {
            externalFilesDir = getExternalFilesDir(null);
            storyDir = externalFilesDir.getAbsolutePath() + "/StoryMaker";
            File folder = new File(storyDir);

            boolean isDirCreated = folder.mkdirs();
            if (isDirCreated || folder.isDirectory()) {
                String outputMusic = j + ".m4r";
                try {
                    copyRawResource(listAudio[j], storyDir + File.separator + outputMusic);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Must run after the copy loop, because storyDir is first set inside it. From here on
        // musicUri is non-null.
        selectMusicByIndex(0);
        // media play
        this.filterRenderer = new d.h.a.l.c_2(this.glTextureView);

        // The player gets the application context, not the activity.
        this.moviePlayer = new d_2(getApplicationContext());
        d.h.a.l.d_2 renderer = this.filterRenderer;
        // The renderer is attached to the player, and also to any config the player already holds
        // in i.
        moviePlayer.e = renderer;
        if (renderer != null) {
            d.h.a.a currentConfig = moviePlayer.i;
            if (currentConfig != null) {
                currentConfig.f = renderer;
                renderer.e(currentConfig);
            }
        }
        // Stores this activity as the player's callback target; releasePlayer clears it again.
        moviePlayer.d_4 = this;
        moviePlayer.c = true;
        moviePlayer.h = new PlaybackListener(this);

        // Each photo path becomes one e_2 item built with this activity, the path and 2, in the
        // order the paths were passed in.
        ArrayList<d.h.a.g.b_2> photos = new ArrayList<>(photoPaths.size());
        for (String path : photoPaths) {
            photos.add(new d.h.a.g.e_2(this, path, 2));
        }
        d.h.a.g.d_2 movieSource = new d.h.a.g.d_2(photos);
        if (moviePlayer == null) {
            movieConfig = fu1.q(movieSource, filterType, transitionTime);
            moviePlayer.h(movieConfig);
            moviePlayer.d();
        } else {
            // This first loadMovie sets movieConfig, which every later editor callback reads
            // through movieConfig.a.
            loadMovie(movieSource, d.h.a.b_2.GRADIENT);
        }

        // Both interstitials start loading now; their listeners do nothing, and onClick checks
        // isAdLoaded and isLoaded before showing one.
        AudienceNetworkAds.initialize(this);
        this.facebookInterstitial = new InterstitialAd(this, getString(R.string.facebook_inter_start_full));
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }
        };
        this.facebookInterstitial.setAdListener(adListener);
        this.facebookInterstitial.loadAd();

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        this.adMobInterstitial.setAdUnitId(getString(R.string.G_Interstitial_ad_unit_id));
        this.adMobInterstitial.loadAd(adRequest);
        this.adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        // Posted on uiHandler, so removeCallbacksAndMessages in onDestroy drops it if it has not
        // run yet.
        this.uiHandler.postDelayed(new HideControlsRunnable(this), 20000);
    }

    @Override
    public void onDestroy() {

        // The Audience Network interstitial is destroyed first; the AdMob one has no matching call
        // here.
        if (this.facebookInterstitial != null) {

            this.facebookInterstitial.destroy();
        }
        // Drops the pending control tasks and detaches the player from this activity.
        this.uiHandler.removeCallbacksAndMessages(null);
        // Runs after the handler is cleared, so no queued task can touch the player or the
        // controls while they are being released.
        releasePlayer();

        super.onDestroy();
    }

    /**
     * Copies a raw resource to a file in 1024-byte chunks until read returns zero or less.
     * FileOutputStream replaces any existing file, and try-with-resources closes both streams even
     * when a read or write throws.
     */
    public final void copyRawResource(int resId, String path) throws IOException {
        byte[] buffer = new byte[1024];
        try (InputStream rawStream = getResources().openRawResource(resId);
             FileOutputStream fileOutputStream = new FileOutputStream(path)) {
            while (true) {
                int read = rawStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * Sets musicUri to an android.resource Uri with a fixed numeric resource id, and musicPath to
     * a copied file in storyDir. The file number is not the index: for example, index 2 gives
     * "4.m4r" and index 5 gives "2.m4r". Indexes outside 0 to 8 return without changing either
     * field.
     */
    public final void selectMusicByIndex(int index) {
        StringBuilder sb;
        String fileName;
        switch (index) {
            case 0:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689479").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "0.m4r";
                break;
            case 1:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689475").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "1.m4r";
                break;
            case 2:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689473").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "4.m4r";
                break;
            case 3:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689481").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "7.m4r";
                break;
            case 4:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689480").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "6.m4r";
                break;
            case 5:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689472").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "2.m4r";
                break;
            case 6:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689482").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "8.m4r";
                break;
            case 7:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689483").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "3.m4r";
                break;
            case 8:

                musicUri = Uri.parse(new StringBuilder("android.resource://").append(getPackageName()).append("/2131689476").toString());
                sb = new StringBuilder();
                sb.append(storyDir);
                sb.append(File.separator);
                fileName = "5.m4r";
                break;
            default:
                return;
        }
        // The path is built from storyDir at call time, so storyDir must already be set, as
        // onCreate does before its first call.
        sb.append(fileName);
        musicPath = sb.toString();
    }

    /**
     * Starts the system picker for any audio type; the result comes back to onActivityResult under
     * the same request code.
     */
    public void pickAudioFile() {
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, 234);
    }

    /**
     * Returns a target file without creating it. The public Movies folder is used when it exists
     * or can be made, and the app cache directory otherwise.
     */
    private File initVideoFile() {
        File toDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!toDir.exists()) {
            toDir.mkdirs();
        }

        if (!toDir.exists()) {

            toDir = getCacheDir();

        }

        // The name carries a timestamp down to the second, so two saves within the same second get
        // the same file name.
        return new File(toDir, String.format("V_show_%s.mp4", new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(System.currentTimeMillis())));
    }

    /**
     * Progress arrives in milliseconds and becomes whole seconds by rounding: 2499 gives 2 and
     * 2500 gives 3. The seek bar therefore works in seconds, matching the max that updateDuration
     * sets.
     */
    @Override
    public void o(int progress) {
        int seconds = Math.round(((float) progress) / 1000.0f);
        seekBar.setProgress(seconds);
        currentTimeView.setText(Utils.formatTime(seconds));

    }

    /**
     * Calls j() on the player, then shows movieConfig.e divided by 1000 as the total time and uses
     * it as the seek bar max; integer division drops the remainder, so 12800 gives 12.
     */
    public void updateDuration() {
        moviePlayer.j();
        int seconds = movieConfig.e / 1000;
        totalTimeView.setText(Utils.formatTime(seconds));
        seekBar.setMax(seconds);

    }

    @Override
    public void g() {
    }

    /**
     * Picks a filter by the ordinal of filterOption.kind, so reordering that enum changes which
     * filter each option gets. Ordinal 0, or any ordinal above 9, leaves the filter null.
     */
    public void applyFilter(FilterOption filterOption) {
        d.h.a.l.a renderer = this.filterRenderer;
        d.h.a.h.a filter = null;
        switch (filterOption.kind.ordinal()) {
            case 0:
                filter = null;
                break;
            case 1:
                filter = new d.h.a.h.b_2();
                break;
            case 2:
                filter = new c_2();
                break;
            case 3:
                filter = new e_2();
                break;
            case 4:
                filter = new g_2();
                break;
            case 5:
                filter = new d.h.a.h.f_2(d.h.a.h.f_2.a.A);
                break;
            case 6:
                filter = new d.h.a.h.f_2(d.h.a.h.f_2.a.B);
                break;
            case 7:
                filter = new d.h.a.h.f_2(d.h.a.h.f_2.a.C);
                break;
            case 8:
                filter = new d.h.a.h.f_2(d.h.a.h.f_2.a.D);
                break;
            case 9:
                filter = new d.h.a.h.f_2(d.h.a.h.f_2.a.E);
                break;
        }
        // The write to l is done while holding the lock on renderer.n, so it does not interleave
        // with other code that locks the same object.
        synchronized (renderer.n) {
            renderer.l = filter;
        }
    }

    @Override
    public void q() {
    }

    @Override
    public void c() {
        Log.d(TAG, "onMovieStarted");
    }

    /**
     * Accepts codes that join width and height digits: 11 is 1:1, 34 is 3:4, 43 is 4:3, 169 is
     * 16:9 and 916 is 9:16. Any other value returns at once without resizing or reloading.
     */
    public void setAspectRatio(int ratio) {
        if (ratio == 11) {
            this.videoContainer.setRatio(RatioMode.of(1), 1.0f, 1.0f);
        } else if (ratio == 34) {
            this.videoContainer.setRatio(RatioMode.of(1), 3.0f, 4.0f);
        } else if (ratio == 43) {
            this.videoContainer.setRatio(RatioMode.of(1), 4.0f, 3.0f);
        } else if (ratio == 169) {
            this.videoContainer.setRatio(RatioMode.of(1), 16.0f, 9.0f);
        } else if (ratio == 916) {
            this.videoContainer.setRatio(RatioMode.of(1), 9.0f, 16.0f);
        } else {
            return;
        }
        loadMovie(movieConfig.a, this.filterType);
    }

    /**
     * Stores the new time before reloading, because loadMovie reads transitionTime when it builds
     * the config.
     */
    public void setTransitionTime(int time) {
        this.transitionTime = time;

        loadMovie(movieConfig.a, this.filterType);
    }

    /**
     * Sets the field first so that the later export in onClick uses the same filter type as this
     * reload.
     */
    public void setFilterType(FilterItem item) {
        this.filterType = item.filterType;
        loadMovie(movieConfig.a, item.filterType);
    }

    /**
     * Calls j() on the player when the activity becomes visible, and onStop calls b(), so playback
     * follows visibility.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (this.moviePlayer != null) {
            this.moviePlayer.j();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.moviePlayer != null) {
            this.moviePlayer.b();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void r() {
    }

    /**
     * The music is chosen first so that loadMovie sees the new musicUri when it starts the music
     * task.
     */
    public void onMusicSelected(int index) {
        selectMusicByIndex(index);

        loadMovie(movieConfig.a, this.filterType);
    }

    /**
     * Calls b() on the player, then clears d_4 (this activity) and h (a listener that refers to
     * this activity), and drops the timer in f after clearing its b field. This way nothing left
     * in the player points back to the destroyed activity.
     */
    public void releasePlayer() {
        if (this.moviePlayer != null) {
            this.moviePlayer.b();

            moviePlayer.d_4 = null;
            moviePlayer.h = null;
            d.h.a.n.a timer = moviePlayer.f;
            if (timer != null) {
                ((d.h.a.n.b_2) timer).b = null;
            }
            moviePlayer.f = null;
        }
    }


    // handle back
    @Override
    public void onBackPressed() {
        // The same transparent-background exit dialog as the back button is shown, and
        // super.onBackPressed is not called, so back never closes the screen directly.
        Dialog exitDialog = new ExitDialog(this);
        Window window = exitDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.show();
    }


}

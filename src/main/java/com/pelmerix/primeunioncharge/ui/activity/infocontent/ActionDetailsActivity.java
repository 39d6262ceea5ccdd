/*
 * Shows one message in detail: a time and a title taken from the Intent, and an HTML body rendered
 * into a TextView with its images fetched from the network. The HTML is parsed on a new background
 * thread because the image getter opens each image URL synchronously. The finished text is then
 * posted back through a Handler and set on the view.
 */
package com.pelmerix.primeunioncharge.ui.activity.infocontent;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.pelmerix.primeunioncharge.R;
import com.pelmerix.primeunioncharge.base.BaseActivity;
import com.pelmerix.primeunioncharge.utils.TimeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ActionDetailsActivity extends BaseActivity {

    private TextView tv_get_time;
    private long time;
    private String backText;
    private TextView tv_content;
    private String textTitle;
    private TextView tv_Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_details);

        // 123 is used when the Intent carries no time.
        time = getIntent().getLongExtra("getSuggestionBackTime", 123);
        backText = getIntent().getStringExtra("getSuggestionBackText");
        textTitle = getIntent().getStringExtra("getActionDetailsTitle");
        initUI();
    }

    private void initUI() {
        tv_get_time = (TextView) findViewById(R.id.tv_get_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_Title = (TextView) findViewById(R.id.tv_Title);

        tv_get_time.setText("" + TimeUtil.friendlyTimeFormat2(TimeUtil.longDate2String(time)));
        tv_Title.setText("" + textTitle);

        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This second call replaces the scrolling method, so links in the body respond to taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        new Thread(new Runnable() {
            @Override
            public void run() {
                // fromHtml calls imgGetter for each img tag, and this thread blocks while each
                // image downloads.
                final Spanned text = Html.fromHtml(backText, imgGetter, null);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_content.setText(text);
                    }
                });
            }
        }).start();
        setTitle("消息详情");
    }

    /**
     * Created while the activity is constructed on the main thread, so the Runnables it posts run
     * there.
     */
    Handler handler = new Handler();
    String html;

    //在textview中插入图片
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                URL url;
                InputStream in = null;
                try {
                    // Any failure to open or decode the image returns null, and the finally block
                    // closes the stream in either case.
                    url = new URL(source);
                    in = url.openStream();
                    drawable = Drawable.createFromStream(in, "img");
                } catch (Exception e) {
                    return null;
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                if (drawable == null) {
                    return null;
                }
                // Bounds use the image's intrinsic size, so it is drawn unscaled; a drawable's
                // default bounds are empty, so without this it would draw at zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
}

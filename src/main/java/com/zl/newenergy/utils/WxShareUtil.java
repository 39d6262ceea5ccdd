/*
 * Shares web pages and mini programs to WeChat through its open SDK. The constructor creates and
 * registers one IWXAPI, which each share call and unregister use. Each share wraps a media object
 * in a message with a title, a description and an optional thumbnail, then sends it with a
 * transaction string made of a type and the time. Thumbnails are scaled, shrunk below a size limit
 * by compressBitmap and recycled together with the caller's bitmap, so a bitmap passed in cannot
 * be drawn afterwards. Response carries a reply's fields through a Parcel.
 */
package com.zl.newenergy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareUtil {

    private final IWXAPI api;

    public WxShareUtil(final Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * SDK exceptions are caught and printed, so this call does not throw during teardown.
     */
    public void unregister() {
        try {
            api.unregisterApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WxShareUtil shareWebpage( String webpageUrl, String title,
                                     String description, Bitmap thumb, int platform) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if(thumb != null) {
            // The scaled copy (the source itself when it is already 150x150) is compressed and
            // recycled before the source is.
            Bitmap tb = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            msg.thumbData = compressBitmap(tb, 32, true);
            if (!thumb.isRecycled()) {
                thumb.recycle();
            }
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // A platform of 1 shares to a chat; every other value, including 0, posts to Moments.
        if (platform == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
        return this;
    }

    public WxShareUtil shareMiniProgram( String webpageUrl,
                                           String userPath,
                                           String title,
                                           String description,
                                           Bitmap thumb,    int[] size) {
        // The user's saved recommend code, empty when none is stored, is added to the mini program
        // path below.
        String code  = SpUtils.getString("self_recommend_code", "");
        int miniprogramType = 0;
        String userName = "YOUR_MINI_PROGRAM_ID";
        int width = 150;
        int height = 150;
        // A size array with fewer than two entries is ignored and the 150x150 default stays; any
        // entries after the second are unused.
        if(size != null) {
            if(size.length > 1) {
                width = size[0];
                height = size[1];
            }
        }
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        wxMiniProgramObject.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        wxMiniProgramObject.userName = userName;     // 小程序原始id
        Uri uri = Uri.parse(userPath);
        String query  = uri.getQuery();
        String recommendCode = uri.getQueryParameter("recommendCode");
        // Example with code "A1": "pages/home" becomes "pages/home?recommendCode=A1",
        // "pages/home?id=5" becomes "pages/home?id=5&recommendCode=A1", and a path that already
        // has recommendCode is kept as given.
        if(TextUtils.isEmpty(query)) {
            wxMiniProgramObject.path = String.format("%s?recommendCode=%s", userPath, code);
        }else if(TextUtils.isEmpty(recommendCode)){
            wxMiniProgramObject.path = String.format("%s&recommendCode=%s", userPath, code);
        }else {
            wxMiniProgramObject.path = userPath;
        }

        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        if(thumb != null) {
            Bitmap tb = Bitmap.createScaledBitmap(thumb, width, height, true);
            msg.thumbData = compressBitmap(tb, 128, true); // 小程序消息封面图片，小于128k
            if (!thumb.isRecycled()) {
                thumb.recycle();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Mini program cards always go to a chat; this method offers no platform choice.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        return this;
    }

    private String buildTransaction(final String type) {
        // For example, type "webpage" gives "webpage" followed by the current epoch milliseconds;
        // a null type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The first pass encodes PNG. While the bytes exceed maxBufferSize KB, the bitmap is
     * re-encoded as JPEG at quality 100, then 90, and so on down to 20, stopping at the first
     * result that fits. With maxBufferSize 32 the limit is 32768 bytes, at most one PNG and nine
     * JPEG encodes run, and the last result is returned even if it is still too large.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxBufferSize, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, output); // PNG is a lossless format, the compression factor (100) is ignored
        while (output.toByteArray().length > maxBufferSize * 1024) {
            if(quality == 10) {
                break;
            }
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        }
        // With recycle set, the passed bitmap cannot be used after this returns; the encoded bytes
        // no longer depend on it.
        if (recycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * Parcelable reply holding a transaction, an error code and text, an open id, a type and a
     * validity flag; checkArgs and getType report the valid and type values read from the Parcel.
     */
    public static class Response extends BaseResp implements Parcelable {

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
        public String transaction;
        public int errCode;
        public String errStr;
        public String openId;
        private boolean valid;
        private int type;

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other scrambles every field after the change.
         */
        protected Response(Parcel in) {
            errCode = in.readInt();
            errStr = in.readString();
            transaction = in.readString();
            openId = in.readString();
            type = in.readInt();
            valid = in.readByte() != 0;
        }

        @Override
        public boolean checkArgs() {
            return valid;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(errCode);
            dest.writeString(errStr);
            dest.writeString(transaction);
            dest.writeString(openId);
            dest.writeInt(type);
            dest.writeByte((byte) (valid ? 1 : 0));
        }
    }
}

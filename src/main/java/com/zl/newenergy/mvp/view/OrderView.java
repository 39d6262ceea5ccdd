package com.zl.newenergy.mvp.view;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The screens that CommentPresenter serves: the order list and order detail (order comments) and
 * the new-post screen. They name the same events differently, so each event has the name the
 * presenter calls, whose default hands it on to the other screens' names; a screen overrides the
 * one it uses.
 */
public interface OrderView {

    /** A request starts: the loading dialog shows. */
    default void showLoading() {
        showProgressDialog();
        showEvaluateDialog();
    }

    default void showProgressDialog() {
    }

    default void showEvaluateDialog() {
    }

    /** A request ended. */
    default void hideLoading() {
        refreshData();
    }

    default void refreshData() {
    }

    default void showMessage(String message) {
        showToast(message);
    }

    default void showToast(String message) {
    }

    /** The picked images are compressed into upload parts; the screen starts their upload. */
    default void onImagesCompressed(List<MultipartBody.Part> parts, List<String> paths) {
        uploadImages(parts, paths);
    }

    default void uploadImages(List<MultipartBody.Part> parts, List<String> paths) {
    }

    /** The images are uploaded: their addresses, comma-separated, go with the comment or post. */
    default void submitComment(String pictures) {
        publishWithCover(pictures);
    }

    default void publishWithCover(String url) {
    }

    default void submitInvoice(String invoiceTarget) {
    }

    /** The order comment is stored. */
    default void onCommentSuccess() {
        onCommentSubmitted();
    }

    default void onCommentSubmitted() {
    }

    /** The post is published. */
    default void finishWithResult() {
    }
}

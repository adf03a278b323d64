/*
 * Stand-in for GSYVideoPlayer's player-event callback type (com.shuyu.gsyvideoplayer.listener), which no
 * registry serves. The app only passes null for it (setVideoAllCallBack(null)), so it declares no members.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}

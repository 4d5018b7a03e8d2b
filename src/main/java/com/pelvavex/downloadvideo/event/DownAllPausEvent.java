package com.pelvavex.downloadvideo.event;

/**
 * 暂停全部下载
 */
public class DownAllPausEvent {
}

package com.pelvavex.downloadvideo.event;

/**
 * 开始全部未完成的下载
 */
public class DownAllStartEvent {
}

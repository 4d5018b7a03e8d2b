package com.pelvavex.downloadvideo.event;

/**
 * 删除全部未完成的下载及其文件
 */
public class DownDeleteAllEvent {
}

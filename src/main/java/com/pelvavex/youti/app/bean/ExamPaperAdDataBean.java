package com.pelvavex.youti.app.bean;

/**
 * An entry of ExamPaperAdBean; the app reads none of its keys.
 */
public class ExamPaperAdDataBean {
}

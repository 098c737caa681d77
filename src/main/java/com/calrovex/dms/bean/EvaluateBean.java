package com.calrovex.dms.bean;

/**
 * Data of the {@code score/getScoreList} answer (ApiService#getScoreList).
 */
public class EvaluateBean {
}

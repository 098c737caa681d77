package com.calrovex.dms.bean;

/**
 * Data of the {@code users/getScoreListForPage} answer (ApiService#getScoreListForPage).
 */
public class PersonnelEvaluateBean {
}

package com.calrovex.dms.bean;

/**
 * Data of the {@code users/query} answer (ApiService#query).
 */
public class PersonnelPostBean {
}

package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingSheet/getOrder} answer (ApiService#queryAppointmentInfo).
 */
public class AppointmentInfoBean {
}

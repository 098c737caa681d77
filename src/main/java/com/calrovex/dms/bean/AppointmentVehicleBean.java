package com.calrovex.dms.bean;

/**
 * Data of the {@code marketingSheet/getOrderCarList} answer (ApiService#queryAppointmentVehicle).
 */
public class AppointmentVehicleBean {
}

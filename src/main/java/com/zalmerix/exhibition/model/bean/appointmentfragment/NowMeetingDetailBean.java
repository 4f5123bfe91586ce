package com.zalmerix.exhibition.model.bean.appointmentfragment;

/**
 * Detail of a coming meeting; its content is not read yet.
 */
public class NowMeetingDetailBean {
}

package com.zalmerix.exhibition.model.bean.minefragment;

/**
 * Reply of a request whose content is not read.
 */
public class LoginOutMineBean {
}

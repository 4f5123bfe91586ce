/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zalmerix.exhibition.viewmodel.service;

public class JpushService{}

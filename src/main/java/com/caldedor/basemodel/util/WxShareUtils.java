/*
 * Declares a class with no fields or methods.
 */
package com.caldedor.basemodel.util;

public class WxShareUtils {

}

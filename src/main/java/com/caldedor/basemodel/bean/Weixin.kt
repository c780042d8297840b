/*
 * A class with no members, state or behaviour of its own.
 */
package com.caldedor.basemodel.bean

class Weixin

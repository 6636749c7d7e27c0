package com.zennomex.pt.shipmaster.utils;

/**
 * Empty class with no fields or methods.
 */
public class JiePing {

}

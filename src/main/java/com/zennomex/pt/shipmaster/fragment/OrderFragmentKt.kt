package com.zennomex.pt.shipmaster.fragment

/**
 * File-private keys; nothing outside this file can reference them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

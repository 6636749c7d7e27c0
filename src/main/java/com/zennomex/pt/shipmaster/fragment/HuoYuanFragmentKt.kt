package com.zennomex.pt.shipmaster.fragment

/**
 * These are file-private, so they can share names with HuoDongFragment's keys without a clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

package com.zennomex.pt.shipmaster.fragment

class OrderFragmentGetData111(val outer: OrderFragmentGetData1)

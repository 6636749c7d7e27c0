/*
 * Wraps the OrderFragmentGetData request, so click listeners and the callback reach its fragment
 * through request.
 */
package com.zennomex.pt.shipmaster.fragment

class OrderFragmentGetDataScope(val request: OrderFragmentGetData)

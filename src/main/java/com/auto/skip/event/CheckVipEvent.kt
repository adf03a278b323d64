package com.auto.skip.event

/**
 * Posted when the VIP state has been checked again; MainActivity then refreshes its user header.
 */
class CheckVipEvent

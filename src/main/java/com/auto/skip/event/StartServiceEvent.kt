package com.auto.skip.event

/**
 * Posted by UseRemindDialog's start button; MainActivity, which holds the service switch, turns
 * the service on.
 */
class StartServiceEvent

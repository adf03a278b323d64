/*
 * Stand-in for the HeyTap (OPPO) push SDK's registration callback type, which no registry serves.
 * The app only passes null for it, so it declares no members.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
}

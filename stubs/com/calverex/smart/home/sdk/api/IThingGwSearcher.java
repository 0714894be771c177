// Stand-in for part of the camera vendor's SDK, which no registry here serves: searcher for wired gateways on the local network.
package com.calverex.smart.home.sdk.api;

public interface IThingGwSearcher {
}

// Stand-in for Facebook Audience Network: not the real SDK, only the types this project uses.
package com.facebook.ads;

public interface Ad {
}

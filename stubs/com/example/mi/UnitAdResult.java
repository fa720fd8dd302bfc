/* Stand-in for the channel's ad on return to the game, written from what a.b.c.middleClass calls. */
package com.example.mi;

public enum UnitAdResult {
    SHOWN
}

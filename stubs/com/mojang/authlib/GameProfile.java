// Stand-in for Mojang's GameProfile: a player's identity.
package com.mojang.authlib;

public class GameProfile {
}

package com.obvitro.blue.media.sound;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps voice over ids to the file names of their external voice overs.
 */
public class NickExternalVoiceOverId extends NickVoiceOverId {

  /**
   * Collects all voice over ids together with their voice over file names.
   *
   * @return map with voice over id and its voice over file name.
   */
  public static Map<String, String> getVoiceOverMap() {
    // A new map is built on each call, so a caller can change it without affecting other callers.
    Map<String, String> map = new HashMap<>();
    // The key and the file name differ here: this id maps to "vo_grownups_login_here.mp3".
    map.put("VOICE_OVER_MORE_FREE_EPISODES", "vo_grownups_login_here.mp3");
    map.put("VOICE_OVER_NO_INTERNET_ERROR", "vo_no_internet_error.mp3");
    map.put("VOICE_OVER_FEED_ERROR", "vo_feed_error.mp3");
    map.put("VOICE_OVER_CRITICAL_FEED_ERROR", "vo_critical_feed_error.mp3");
    map.put("VOICE_OVER_GAMES", "vo_games.mp3");
    map.put("VOICE_OVER_GAME_LOADING_ERROR", "vo_game_loading_error.mp3");
    map.put("VOICE_OVER_CRITICAL_GAME_ERROR", "vo_critical_game_error.mp3");
    map.put("VOICE_OVER_VIDEO_ERROR", "vo_video_loading_issue.mp3");
    map.put("VOICE_OVER_GEOBLOCKED_VIDEO_ERROR", "vo_geoblocked_video_error.mp3");
    map.put("VOICE_OVER_TVE_AUTH_ERROR", "vo_tve_auth_error.mp3");
    map.put("VOICE_OVER_GET_GROWNUP", "vo_get_grownup.mp3");
    map.put("VOICE_OVER_JUST_FOR_GROWNUPS", "vo_just_for_grownups.mp3");
    map.put("VOICE_OVER_GROWNUPS", "vo_grownups.mp3");
    // This key is the id of NickAppSoundId.APP_NOT_AVAILABLE_IN_A_COUNTRY_ERROR, not that
    // constant's name.
    map.put("VOICE_OVER_APP_NOT_AVAILABLE_IN_COUNTRY", "vo_app_not_available_in_country.mp3");
    return map;
  }
}

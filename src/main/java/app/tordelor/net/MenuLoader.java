/*
 * Requests menu data by type and applies the response. For each of the "user" and "navigation"
 * sections present in the JSON root, it parses the node into a Menu and saves the raw node as a
 * preference, keyed by the site's current hash. It then stores the parsed menu in a static
 * TordelorSite field and notifies each non-null registered listener. The two sections are handled
 * independently, so one response can update either menu, both or neither.
 */
package app.tordelor.net;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import logging.Log;
import menu.Menu;
import menu.MenuData;
import site.TordelorSite;

public final class MenuLoader extends MenuRequest {

  /**
   * Only "user" and "navigation" add a menu parameter to the URL; any other type leaves it without
   * one, and a null type throws NullPointerException from equals.
   */
  public MenuLoader(String type) {
    super();
    if(type.equals("user")) {
      for(String with : Collections.singletonList("user")) { urlBuilder.addParam("menu", with); }
    } else if(type.equals("navigation")) {
      for(String with : Collections.singletonList("navigation")) { urlBuilder.addParam("menu", with); }
    }
  }

  @Override
  public final boolean parseMenuResponse(JsonNode root) {
    Log.tree.debug("parse response");
    JsonFactory factory = new JsonFactory();
    ObjectMapper mapper = new ObjectMapper(factory);
    factory.setCodec(mapper);
    JsonNode JsonNode1 = root.get("user");
    if(JsonNode1 != null && !JsonNode1.isNull()) {
      Menu menuData = MenuData.parse(JsonNode1);
      ObjectNode value = mapper.createObjectNode();
      // The hash is the key of the saved object, so getUserMenu is called when it is null, before
      // set uses the key.
      if(TordelorSite.userMenuHash == null) {
        TordelorSite.getUserMenu();
      }
      value.set(TordelorSite.userMenuHash, JsonNode1);
      // The preference holds a one-field object such as {"<hash>": {...user node...}}, recording
      // which hash the menu was saved under.
      TordelorSite.savePreference("UserMenu", value.toString());
      TordelorSite.userMenu = menuData;
      Log.tree.debug("User menu data updated.");
      ArrayList<TordelorSite.SiteListener> arrayList = TordelorSite.listeners;
      if((true ^ arrayList.isEmpty()) && !arrayList.isEmpty()) {
        Iterator<TordelorSite.SiteListener> it = arrayList.iterator();
        while(true) {
          if(!it.hasNext()) {
            break;
          }
          TordelorSite.SiteListener next = it.next();
          if(next != null) {
            next.userMenuUpdate(TordelorSite.userMenu);
          }
        }
      } else {
        Log.tree.warn("User menu data updated - no listeners");
      }
    }
    JsonNode JsonNode2 = root.get("navigation");
    if(JsonNode2 != null && !JsonNode2.isNull()) {
      Menu MenuData2 = MenuData.parse(JsonNode2);
      ObjectNode ObjectNode2 = mapper.createObjectNode();
      // Same sequence as the user menu: the hash is resolved first, then the node is saved, the
      // field is replaced and listeners are notified.
      if(TordelorSite.navigationMenuHash == null) {
        TordelorSite.getNavigationMenu();
      }
      ObjectNode2.set(TordelorSite.navigationMenuHash, JsonNode2);
      TordelorSite.savePreference("NavigationMenu", ObjectNode2.toString());
      TordelorSite.navigationMenu = MenuData2;
      Log.tree.debug("Navigation menu data updated.");
      ArrayList<TordelorSite.SiteListener> arrayList2 = TordelorSite.listeners;
      if(!arrayList2.isEmpty()) {
        Iterator<TordelorSite.SiteListener> it2 = arrayList2.iterator();
        while(true) {
          if(!it2.hasNext()) {
            break;
          }
          TordelorSite.SiteListener next2 = it2.next();
          if(next2 != null) {
            next2.navigationMenuUpdate(TordelorSite.navigationMenu);
          }
        }
      } else {
        Log.tree.warn("Navigation menu data updated - no listeners");
      }
    }
    // Returns true whenever it returns; a root with neither section changes nothing.
    return true;
  }

}

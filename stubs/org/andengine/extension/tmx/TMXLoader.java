/*
 * Parses the map asset as a DOM document, sizes the map as its tile count times its tile size, and
 * gathers each object group's properties and objects; any failure is rethrown as a
 * TMXLoadException naming the asset.
 */
package org.andengine.extension.tmx;

import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for AndEngine's TMXLoader (see README): reads a Tiled map from the assets: its size,
 * and its object groups with their properties and their objects' boxes and properties. Tile
 * layers and tilesets are skipped, so the tile listener is never called.
 */
public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture manager, texture options, vertex buffer manager and tile listener are ignored
	 * here, while AndEngine's loader uses them to load tilesets and report tiles that have
	 * properties.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final TextureOptions pTextureOptions, final VertexBufferObjectManager pVertexBufferObjectManager, final ITMXTilePropertiesListener pTMXTilePropertiesListener) {
		mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = mAssetManager.open(pAssetPath)) {
			final Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			final TMXTiledMap tmxTiledMap = new TMXTiledMap(number(map, "width") * number(map, "tilewidth"), number(map, "height") * number(map, "tileheight"));
			final NodeList groups = map.getElementsByTagName("objectgroup");
			for (int i = 0; i < groups.getLength(); i++) {
				final Element group = (Element) groups.item(i);
				final TMXObjectGroup tmxObjectGroup = new TMXObjectGroup();
				final NodeList children = group.getChildNodes();
				for (int j = 0; j < children.getLength(); j++) {
					if (children.item(j) instanceof Element) {
						final Element child = (Element) children.item(j);
						if (child.getTagName().equals("properties")) {
							readProperties(child, tmxObjectGroup.getTMXObjectGroupProperties());
						} else if (child.getTagName().equals("object")) {
							final TMXObject tmxObject = new TMXObject(number(child, "x"), number(child, "y"), number(child, "width"), number(child, "height"));
							final NodeList properties = child.getElementsByTagName("properties");
							if (properties.getLength() > 0) {
								readProperties((Element) properties.item(0), tmxObject.getTMXObjectProperties());
							}
							tmxObjectGroup.getTMXObjects().add(tmxObject);
						}
					}
				}
				tmxTiledMap.getTMXObjectGroups().add(tmxObjectGroup);
			}
			return tmxTiledMap;
		} catch (final Exception e) {
			throw new TMXLoadException("Cannot load the map " + pAssetPath, e);
		}
	}

	private static int number(final Element pElement, final String pAttribute) {
		final String value = pElement.getAttribute(pAttribute);
		return value.isEmpty() ? 0 : (int) Float.parseFloat(value);
	}

	private static void readProperties(final Element pProperties, final TMXProperties<TMXProperty> pTMXProperties) {
		final NodeList properties = pProperties.getElementsByTagName("property");
		for (int i = 0; i < properties.getLength(); i++) {
			final Element property = (Element) properties.item(i);
			pTMXProperties.add(new TMXProperty(property.getAttribute("name"), property.getAttribute("value")));
		}
	}

	public interface ITMXTilePropertiesListener {
		public void onTMXTileWithPropertiesCreated(final TMXTiledMap pTMXTiledMap, final TMXLayer pTMXLayer, final TMXTile pTMXTile, final TMXProperties<TMXTileProperty> pTMXTileProperties);
	}
}

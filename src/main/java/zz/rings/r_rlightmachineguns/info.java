/*
 * Looks up an item's picture, sound and HTML page by list position from three parallel arrays;
 * index 1 gives each rpk74 entry.
 */
package zz.rings.r_rlightmachineguns;

// The items' data, in the order of the titles in R.array.titles.
public class info {

	private static final int[] imageResids = { R.drawable.m249, R.drawable.rpk74, R.drawable.mg4 };
	private static final int[] soundResids = { R.raw.m249, R.raw.rpk74, R.raw.mg4 };
	private static final String[] htmlFileNames = { "m249.html", "rpk74.html", "mg4.html" };

	/**
	 * Any index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	public int getImageResid(int index) {
		return imageResids[index];
	}

	public int getSoundResid(int index) {
		return soundResids[index];
	}

	public String getHtmlFileName(int index) {
		return htmlFileNames[index];
	}
}

/*
 * Returns the piece at index pos after splitting s on the regex split.
 */
package hi.frey.library.di;

public class FString {
	
	public static String split(String s, String split, int pos){
		
		String result = "";
		String[] parts = s.split(split);
		if (!parts[pos].equals(null)){
			
			result = parts[pos];
		}
		
		return result;
	}
}

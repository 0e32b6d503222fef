package g;

import java.io.IOException;

/**
 * execute reports request failures as IOException.
 */
public interface  Call extends Cloneable
{

    Response execute() throws IOException;
}

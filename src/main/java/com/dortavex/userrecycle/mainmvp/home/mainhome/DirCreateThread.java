/*
 * Creates the directory named by Constants.PATH_ZIP, with any missing parent directories, on its
 * own thread when started, leaving an existing directory untouched.
 */
package com.dortavex.userrecycle.mainmvp.home.mainhome;

import com.dortavex.userrecycle.utils.Constants;

import java.io.File;

public final class DirCreateThread extends Thread
{

    @Override
    public final void run()
    {
        super.run();
        File file = new File( Constants.PATH_ZIP );
        if ( !file.exists() )
        {
            file.mkdirs();
        }
    }
}

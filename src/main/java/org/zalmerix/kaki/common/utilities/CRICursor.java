/*
 * Static helpers that switch the mouse pointer between the wait and default cursors. The overloads
 * cover three targets: a plain component, the window of an EOInterfaceController's
 * supercontroller, and the window of an EOSimpleWindowController. The ForWindowOf variants apply
 * the cursor to the component's enclosing window, so the whole window shows it. For each target
 * there is a wait setter, a default setter and a boolean variant. No state is kept between calls,
 * so each wait call needs a matching reset from the caller.
 */
package org.zalmerix.kaki.common.utilities;

import com.webobjects.eoapplication.EOInterfaceController;
import com.webobjects.eoapplication.EOSimpleWindowController;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;

import javax.swing.SwingUtilities;

public class CRICursor {

	public static void setWaitCursor(Component comp)	{
		comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public static void setWaitCursor(Component comp, boolean isWaiting)	{
		if (isWaiting)	{
			comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		else	{
			comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public static void setDefaultCursor(Component comp)	{
		comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public static void setWaitCursor(EOInterfaceController controller)	{
		// If a supercontroller is present it must be an EOSimpleWindowController, or the cast
		// throws; with no supercontroller, the call changes nothing.
		EOSimpleWindowController swController = (EOSimpleWindowController)controller.supercontroller();
		if (swController != null)	{
			swController.window().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public static void setWaitCursor(EOInterfaceController controller, boolean isWaiting)	{
		EOSimpleWindowController swController = (EOSimpleWindowController)controller.supercontroller();
		if (swController != null)	{
			if (isWaiting)	{
				swController.window().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
			else	{
				swController.window().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
	}

	public static void setDefaultCursor(EOInterfaceController controller)	{
		EOSimpleWindowController swController = (EOSimpleWindowController)controller.supercontroller();
		if (swController != null)	{
			swController.window().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * Here the window comes straight from the given controller, with no supercontroller step.
	 */
	public static void setWaitCursor(EOSimpleWindowController controller)	{
		controller.window().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	public static void setDefaultCursor(EOSimpleWindowController controller)	{
		controller.window().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	public static void setWaitCursor(EOSimpleWindowController controller, boolean isWaiting)	{
		if (isWaiting)	{
			controller.window().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		else	{
			controller.window().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	public static void setWaitCursorForWindowOf(Component comp)	{
		// windowForComponent gives null when the component is in no window, and that case falls
		// back to setting the cursor on the component itself.
		Window win = SwingUtilities.windowForComponent(comp);
		if (win != null)	{
			win.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		else	{
			comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	/**
	 * Uses the same lookup and fallback as above, with true choosing the wait cursor and false the
	 * default one.
	 */
	public static void setWaitCursorForWindowOf(Component comp, boolean isWaiting)	{
		Window win = SwingUtilities.windowForComponent(comp);
		if (win != null)	{
			if (isWaiting)	{
				win.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
			else	{
				win.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
		else	{
			if (isWaiting)	{
				comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
			else	{
				comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
	}

	/**
	 * Undoes setWaitCursorForWindowOf only if the component's window is still the same one it was
	 * when the wait cursor was set.
	 */
	public static void setDefaultCursorForWindowOf(Component comp)	{
		Window win = SwingUtilities.windowForComponent(comp);
		if (win != null)	{
			win.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		else	{
			comp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
}

package unnamed

interface ScheduledTask

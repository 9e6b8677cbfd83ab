package unnamed

class ProfessionPrice
